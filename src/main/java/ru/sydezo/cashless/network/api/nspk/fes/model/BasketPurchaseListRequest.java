/*
 * Forms the request body for listing basket identifiers, holding the request time, a cashbox id, a
 * truCode and a ClientData object, each bound by Gson under its serialized name. The accessors are
 * plain reads and writes with no defaults, so every field stays null until a caller sets it.
 * equals, hashCode and toString cover all four fields in declaration order. A change to any one of
 * them therefore alters both equality and hash.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

/**
 * Тело запроса на получение списка идентификаторов корзин покупок ТСП
 */
@ApiModel(description = "Тело запроса на получение списка идентификаторов корзин покупок ТСП")
public class BasketPurchaseListRequest {
    /**
     * Not filled in automatically; the caller must set it, and the stored Date remains shared with
     * that caller.
     */
    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("truCode")
    private String truCode = null;

    /**
     * Participates in equals and hashCode through ClientData's own methods, so whether two
     * requests match depends on how that type defines equality.
     */
    @SerializedName("clientData")
    private ClientData clientData = null;

    /**
     * Дата и время формирования запроса в UTC
     *
     * @return requestTime
     **/
    @ApiModelProperty(required = true, value = "Дата и время формирования запроса в UTC")
    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Идентификатор кассы
     *
     * @return cashboxId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    /**
     * Полный код товара, согласованный с перечнем ТРУ
     *
     * @return truCode
     **/
    @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
    public String getTruCode() {
        return truCode;
    }

    public void setTruCode(String truCode) {
        this.truCode = truCode;
    }

    /**
     * Get clientData
     *
     * @return clientData
     **/
    @ApiModelProperty(required = true, value = "")
    public ClientData getClientData() {
        return clientData;
    }

    /**
     * Although the getter's annotation marks this field required, the setter still takes null;
     * nothing here enforces presence before the object is serialized.
     */
    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison means that objects of subclasses are never equal to a
        // BasketPurchaseListRequest.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketPurchaseListRequest basketPurchaseListRequest = (BasketPurchaseListRequest) o;
        return Objects.equals(this.requestTime, basketPurchaseListRequest.requestTime) &&
                Objects.equals(this.cashboxId, basketPurchaseListRequest.cashboxId) &&
                Objects.equals(this.truCode, basketPurchaseListRequest.truCode) &&
                Objects.equals(this.clientData, basketPurchaseListRequest.clientData);
    }

    @Override
    public int hashCode() {
        // With all four fields null, the result is 31^4 * 17 = 15699857; a null clientData adds 0,
        // just like a null string.
        int hash = 17;
        hash = 31 * hash + Objects.hashCode(requestTime);
        hash = 31 * hash + Objects.hashCode(cashboxId);
        hash = 31 * hash + Objects.hashCode(truCode);
        hash = 31 * hash + Objects.hashCode(clientData);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketPurchaseListRequest {\n");

        sb.append("  requestTime: ").append(requestTime).append("\n");
        sb.append("  cashboxId: ").append(cashboxId).append("\n");
        sb.append("  truCode: ").append(truCode).append("\n");
        // clientData is appended through its own toString, so its nested output keeps that type's
        // formatting, and a null value prints as "null".
        sb.append("  clientData: ").append(clientData).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
