package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * Тело ответа со списком сертификатов клиента. Each certificate has the id, count and maximum
 * price of a purchase's certificate, so it is read as CertificatePurchaseResponse (certPrice stays
 * null).
 */
@ApiModel(description = "Ответ со списком сертификатов")
public class CertificateListResponse {
    @SerializedName("responseTime")
    private Date responseTime = null;

    @SerializedName("result")
    private Result result = null;

    @SerializedName("certificates")
    private List<CertificatePurchaseResponse> certificates = null;

    /**
     * Сертификаты клиента
     *
     * @return certificates
     **/
    @ApiModelProperty(required = true, value = "Сертификаты клиента")
    public List<CertificatePurchaseResponse> getCertificates() {
        return certificates;
    }
}
