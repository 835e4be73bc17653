/*
 * Holds one basket-processing result as a plain mutable JSON model. Gson fills the two fields by
 * their serialized names, and the getter and setter pairs read and replace them without checks.
 * equals, hashCode and toString are all built from the same two fields in the same order. Two
 * instances are therefore equal exactly when both the identifier and the article list match.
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
public class BasketInfo {

    @SerializedName("purchaseBasketId")
    private String purchaseBasketId = null;

    /**
     * The list is kept by reference: the setter stores the caller's list and the getter returns
     * that same list, so later changes to it show up in this object, its equality and its hash.
     */
    @SerializedName("article")
    private List<ArticleBasketInfo> article = null;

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
     * Список товаров в корзине
     *
     * @return article
     **/
    @ApiModelProperty(required = true, value = "Список товаров в корзине")
    public List<ArticleBasketInfo> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBasketInfo> article) {
        this.article = article;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // Same-instance shortcut; the field comparisons below use Objects.equals, so two null
        // fields count as equal.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketInfo basketInfo = (BasketInfo) o;
        return Objects.equals(this.purchaseBasketId, basketInfo.purchaseBasketId) &&
                Objects.equals(this.article, basketInfo.article);
    }

    @Override
    public int hashCode() {
        // Seed 17, then multiply by 31 and add each field's hash; a null field adds 0, so an
        // instance with both fields null hashes to 31 * 17 * 31 = 16337.
        int hash = 17;
        hash = 31 * hash + Objects.hashCode(purchaseBasketId);
        hash = 31 * hash + Objects.hashCode(article);
        return hash;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketInfo {\n");

        sb.append("  purchaseBasketId: ").append(purchaseBasketId).append("\n");
        // The list is appended through its own toString, which prints each ArticleBasketInfo in
        // brackets, or the text "null" when the field is unset.
        sb.append("  article: ").append(article).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
