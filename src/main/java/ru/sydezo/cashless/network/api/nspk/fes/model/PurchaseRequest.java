/*
 * Carries a purchase request made of the request time, the cashbox identifier, the client data and
 * the list of basket articles, serialized by Gson under the SerializedName keys. ClientData and
 * each ArticlePurchaseRequest take part in equals, hashCode and toString through their own
 * methods. Fields start as null, and the setters store the given objects without copying them.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@ApiModel(description = "")
public class PurchaseRequest {

    @SerializedName("requestTime")
    private Date requestTime = null;

    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("clientData")
    private ClientData clientData = null;

    /**
     * Null until set. The stored list is the caller's own object, so adding or removing articles
     * through either reference changes this request.
     */
    @SerializedName("article")
    private List<ArticlePurchaseRequest> article = null;


    /**
     * Дата и время формирования запроса в UTC
     *
     * @return requestTime
     */
     @ApiModelProperty(required = true, value = "Дата и время формирования запроса в UTC")
    public Date getRequestTime() {
        return requestTime;
    }

    /**
     * Stores the caller's Date object, so later changes to it alter this request's equality and
     * hash.
     */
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
     * Get clientData
     *
     * @return clientData
     */
     @ApiModelProperty(required = true, value = "")
    public ClientData getClientData() {
        return clientData;
    }

    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }

    /**
     * Список товаров в корзине
     *
     * @return article
     */
     @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticlePurchaseRequest> getArticle() {
        return article;
    }

    public void setArticle(List<ArticlePurchaseRequest> article) {
        this.article = article;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so subclass instances never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PurchaseRequest purchaseRequest = (PurchaseRequest) o;
        // List.equals compares element by element in order, so the same articles in a different
        // order make two requests unequal.
        return (this.requestTime == null ? purchaseRequest.requestTime == null : this.requestTime.equals(purchaseRequest.requestTime)) &&
                (this.cashboxId == null ? purchaseRequest.cashboxId == null : this.cashboxId.equals(purchaseRequest.cashboxId)) &&
                (this.clientData == null ? purchaseRequest.clientData == null : this.clientData.equals(purchaseRequest.clientData)) &&
                (this.article == null ? purchaseRequest.article == null : this.article.equals(purchaseRequest.article));
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 fold in the same field order as equals. List.hashCode also depends
        // on order, so reordering the articles changes the hash. With all four fields null the
        // value is 17 * 31^4 = 15699857.
        int result = 17;
        result = 31 * result + (this.requestTime == null ? 0: this.requestTime.hashCode());
        result = 31 * result + (this.cashboxId == null ? 0: this.cashboxId.hashCode());
        result = 31 * result + (this.clientData == null ? 0: this.clientData.hashCode());
        result = 31 * result + (this.article == null ? 0: this.article.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class PurchaseRequest {\n");

        sb.append("  requestTime: ").append(requestTime).append("\n");
        sb.append("  cashboxId: ").append(cashboxId).append("\n");
        sb.append("  clientData: ").append(clientData).append("\n");
        // The list prints through List.toString: square brackets around each article's own text,
        // separated by a comma and a space, or null when unset.
        sb.append("  article: ").append(article).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
