/*
 * Gson data model for one position in a purchase request basket: position number, goods code,
 * optional CRM code, quantity, unit price in kopecks and optional extra information. It is a plain
 * mutable bean whose null-safe equals and hashCode cover all six fields, and toString lists them
 * one per line.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class ArticlePurchaseRequest {

    @SerializedName("articleNumber")
    private Integer articleNumber = null;

    @SerializedName("truCode")
    private String truCode = null;

    @SerializedName("articleCode")
    private String articleCode = null;

    @SerializedName("count")
    private Integer count = null;

    @SerializedName("price")
    private Long price = null;

    @SerializedName("additionalInfo")
    private List<AdditionalInfo> additionalInfo = null;

    
    /**
     * Numbering starts at 1 by the documented contract; required is documentation only, and the
     * setter accepts null.
     */
    @ApiModelProperty(required = true, value = "Порядковый номер позиции в корзине начиная с 1")
    public Integer getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(Integer articleNumber) {
        this.articleNumber = articleNumber;
    }

    
    @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
    public String getTruCode() {
        return truCode;
    }

    public void setTruCode(String truCode) {
        this.truCode = truCode;
    }

    
    @ApiModelProperty(value = "Код товара из CRM ТСП")
    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    
    /**
     * Quantity of units; price below is per unit, so count 3 at 2500 kopecks stands for 7500
     * kopecks.
     */
    @ApiModelProperty(required = true, value = "Количество единиц товара")
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    
    @ApiModelProperty(required = true, value = "Цена за единицу товара в копейках")
    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    
    /**
     * Optional; equals and hashCode treat null and an empty list as different values.
     */
    @ApiModelProperty(value = "Дополнительная информация о товаре")
    public List<AdditionalInfo> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(List<AdditionalInfo> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ArticlePurchaseRequest articlePurchaseRequest = (ArticlePurchaseRequest) o;
        // Each field matches when both sides are null or equals holds; additionalInfo uses
        // List.equals, so element order matters.
        return (this.articleNumber == null ? articlePurchaseRequest.articleNumber == null : this.articleNumber.equals(articlePurchaseRequest.articleNumber)) &&
            (this.truCode == null ? articlePurchaseRequest.truCode == null : this.truCode.equals(articlePurchaseRequest.truCode)) &&
            (this.articleCode == null ? articlePurchaseRequest.articleCode == null : this.articleCode.equals(articlePurchaseRequest.articleCode)) &&
            (this.count == null ? articlePurchaseRequest.count == null : this.count.equals(articlePurchaseRequest.count)) &&
            (this.price == null ? articlePurchaseRequest.price == null : this.price.equals(articlePurchaseRequest.price)) &&
            (this.additionalInfo == null ? articlePurchaseRequest.additionalInfo == null : this.additionalInfo.equals(articlePurchaseRequest.additionalInfo));
    }

    @Override
    public int hashCode() {
        // With all six fields null the fold gives 17 * 31^6 = 15087562577, which overflows int and
        // wraps to -2092306607; equal objects still get equal codes.
        int result = 17;
        result = 31 * result + (articleNumber == null ? 0 : articleNumber.hashCode());
        result = 31 * result + (truCode == null ? 0 : truCode.hashCode());
        result = 31 * result + (articleCode == null ? 0 : articleCode.hashCode());
        result = 31 * result + (count == null ? 0 : count.hashCode());
        result = 31 * result + (price == null ? 0 : price.hashCode());
        result = 31 * result + (additionalInfo == null ? 0 : additionalInfo.hashCode());
        return result;
    }


    @Override
    public String toString() {
        // Multi-line text with null fields printed as "null"; nested additional info prints
        // through its own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ArticlePurchaseRequest {\n");
        
        sb.append("  articleNumber: ").append(articleNumber).append("\n");
        sb.append("  truCode: ").append(truCode).append("\n");
        sb.append("  articleCode: ").append(articleCode).append("\n");
        sb.append("  count: ").append(count).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  additionalInfo: ").append(additionalInfo).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
