/*
 * Describes a return request made of the request time, the cashbox identifier, the basket
 * identifier of the purchase being returned, the client data and the list of returned articles,
 * mapped to JSON by Gson through the SerializedName keys. Unlike in PurchaseRequest, clientData is
 * not marked required here, so it can be left null. All five fields start as null, the setters
 * store the given references unchanged, and equals, hashCode and toString treat the same five
 * fields in the same order.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@ApiModel(description = "")
public class ReturnRequest {

    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    /**
     * Holds the purchase basket identifier exactly as given. Nothing here checks that it is
     * non-empty or that it refers to an existing purchase.
     */
    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

    @SerializedName("clientData")
    private ClientData clientData = null;

    /**
     * The stored list is the caller's own object, so later changes to it also change this
     * request's equality and hash.
     */
    @SerializedName("article")
    private List<ArticleReturnRequest> article = null;


    /**
     * Дата и время формирования запроса в UTC
     *
     * @return requestTime
     */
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
     */
     @ApiModelProperty(required = true, value = "Идентификатор кассы")
    public String getCashboxId() {
        return cashboxId;
    }

    public void setCashboxId(String cashboxId) {
        this.cashboxId = cashboxId;
    }

    /**
     * Идентификатор корзины оригинальной операции покупки
     *
     * @return purchaseBasketId
     */
     @ApiModelProperty(required = true, value = "Идентификатор корзины оригинальной операции покупки")
    public String getPurchaseBasketId() {
        return purchaseBasketId;
    }

    public void setPurchaseBasketId(String purchaseBasketId) {
        this.purchaseBasketId = purchaseBasketId;
    }

    /**
     * Get clientData
     *
     * @return clientData
     */
     @ApiModelProperty(value = "")
    public ClientData getClientData() {
        return clientData;
    }

    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }

    /**
     * Список товаров в корзине возврата
     *
     * @return article
     */
     @ApiModelProperty(required = true, value = "Список товаров в корзине возврата")
    public List<ArticleReturnRequest> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleReturnRequest> article) {
        this.article = article;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so subclass instances are never equal to a ReturnRequest.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReturnRequest returnRequest = (ReturnRequest) o;
        // Fields are compared null-safely in declaration order; under List.equals, two article
        // lists match only when they hold equal elements in the same order.
        return (this.requestTime == null ? returnRequest.requestTime == null : this.requestTime.equals(returnRequest.requestTime)) &&
                (this.cashboxId == null ? returnRequest.cashboxId == null : this.cashboxId.equals(returnRequest.cashboxId)) &&
                (this.purchaseBasketId == null ? returnRequest.purchaseBasketId == null : this.purchaseBasketId.equals(returnRequest.purchaseBasketId)) &&
                (this.clientData == null ? returnRequest.clientData == null : this.clientData.equals(returnRequest.clientData)) &&
                (this.article == null ? returnRequest.article == null : this.article.equals(returnRequest.article));
    }

    @Override
    public int hashCode() {
        // With all five fields null the fold gives 17 * 31^5 = 486695567, which is still within
        // int range; each field that is set replaces its 0 with its own hash code at that step.
        int result = 17;
        result = 31 * result + (this.requestTime == null ? 0: this.requestTime.hashCode());
        result = 31 * result + (this.cashboxId == null ? 0: this.cashboxId.hashCode());
        result = 31 * result + (this.purchaseBasketId == null ? 0: this.purchaseBasketId.hashCode());
        result = 31 * result + (this.clientData == null ? 0: this.clientData.hashCode());
        result = 31 * result + (this.article == null ? 0: this.article.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReturnRequest {\n");

        sb.append("  requestTime: ").append(requestTime).append("\n");
        sb.append("  cashboxId: ").append(cashboxId).append("\n");
        sb.append("  purchaseBasketId: ").append(purchaseBasketId).append("\n");
        sb.append("  clientData: ").append(clientData).append("\n");
        // The article list prints through List.toString and clientData through its own toString,
        // or as null when unset.
        sb.append("  article: ").append(article).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
