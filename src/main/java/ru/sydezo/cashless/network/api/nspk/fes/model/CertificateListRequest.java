package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * Тело запроса списка сертификатов клиента. It carries what BasketPurchaseListRequest carries
 * for a client; NspkBodyRequestHelper fills it.
 */
@ApiModel(description = "Запрос списка сертификатов")
public class CertificateListRequest {
    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("clientData")
    private ClientData clientData = null;

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }
}
