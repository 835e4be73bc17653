/*
 * Carries a purchase basket result as a mutable JSON model whose three fields Gson binds by
 * serialized name. The accessors read and replace fields without any validation. equals, hashCode
 * and toString walk the fields in the same order, so equal objects always produce equal hashes.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * Объект с данными результата обработки корзины. Присутствует только, если возможна оплата за счет ЭС.
 */
@ApiModel(description = "Объект с данными результата обработки корзины. Присутствует только, если возможна оплата за счет ЭС")


public class BasketPurchase {
    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

    /**
     * Boxed Long, so an absent amount stays null rather than becoming 0; equals compares by value
     * through Objects.equals, so two distinct Long objects both holding 500 match.
     */
    @SerializedName("totalCertAmount")
    private Long totalCertAmount = null;

    /**
     * Stored and returned by reference; callers that modify the list after setArticle change this
     * object's equality and hash as well.
     */
    @SerializedName("article")
    private List<ArticlePurchaseResponse> article = null;

    /**
     * Идентификатор сформированной корзины покупки
     *
     * @return purchaseBasketId
     **/
    @ApiModelProperty(required = true, value = "Идентификатор сформированной корзины покупки")
    public String getPurchaseBasketId() {
        return purchaseBasketId;
    }

    public void setPurchaseBasketId(String purchaseBasketId) {
        this.purchaseBasketId = purchaseBasketId;
    }

    /**
     * Сумма к оплате за счет ЭС
     *
     * @return totalCertAmount
     **/
    @ApiModelProperty(required = true, value = "Сумма к оплате за счет ЭС")
    public Long getTotalCertAmount() {
        return totalCertAmount;
    }

    /**
     * The required flag on the getter's annotation is documentation only: this setter accepts
     * null, and nothing in the class rejects it.
     */
    public void setTotalCertAmount(Long totalCertAmount) {
        this.totalCertAmount = totalCertAmount;
    }

    /**
     * Список товаров в корзине
     *
     * @return article
     **/
    @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticlePurchaseResponse> getArticle() {
        return article;
    }

    public void setArticle(List<ArticlePurchaseResponse> article) {
        this.article = article;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // BasketPurchase, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketPurchase basketPurchase = (BasketPurchase) o;
        return Objects.equals(this.purchaseBasketId, basketPurchase.purchaseBasketId) &&
                Objects.equals(this.totalCertAmount, basketPurchase.totalCertAmount) &&
                Objects.equals(this.article, basketPurchase.article);
    }

    @Override
    public int hashCode() {
        // Computed as ((17 * 31 + h1) * 31 + h2) * 31 + h3 over purchaseBasketId, totalCertAmount
        // and article; with all three null this gives 506447.
        int hash = 17;
        hash = 31 * hash + Objects.hashCode(purchaseBasketId);
        hash = 31 * hash + Objects.hashCode(totalCertAmount);
        hash = 31 * hash + Objects.hashCode(article);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketPurchase {\n");

        sb.append("  purchaseBasketId: ").append(purchaseBasketId).append("\n");
        // A null amount prints as the text "null", which is distinct from an amount of 0.
        sb.append("  totalCertAmount: ").append(totalCertAmount).append("\n");
        sb.append("  article: ").append(article).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
