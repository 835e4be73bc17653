/*
 * Gson data model for one basket position: its number, goods code, optional CRM code, unit price
 * and the certificates used for it. Fields start null and are filled by Gson or the setters.
 * equals, hashCode and toString all treat a null field as a value of its own.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class ArticleBasketInfo {

    @SerializedName("articleNumber")
    private Integer articleNumber = null;

    @SerializedName("truCode")
    private String truCode = null;

    @SerializedName("articleCode")
    private String articleCode = null;

    @SerializedName("price")
    private Long price = null;

    @SerializedName("certificate")
    private List<CertificateBasketInfo> certificate = null;


    /**
     * required = true is Swagger documentation only; nothing here rejects null, and Gson leaves a
     * field null when its key is absent.
     */
    @ApiModelProperty(required = true, value = "Порядковый номер позиции в корзине из запроса")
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
     * Whole kopecks per unit, so 150 roubles is 15000.
     */
    @ApiModelProperty(required = true, value = "Цена за единицу товара в копейках")
    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }


    /**
     * May be null, and equals treats null as different from an empty list.
     */
    @ApiModelProperty(value = "Список используемых сертификатов для позиции")
    public List<CertificateBasketInfo> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<CertificateBasketInfo> certificate) {
        this.certificate = certificate;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ArticleBasketInfo articleBasketInfo = (ArticleBasketInfo) o;
        // Each field matches when both sides are null or equals holds; certificate lists use
        // List.equals, element by element and in order.
        return (this.articleNumber == null ? articleBasketInfo.articleNumber == null : this.articleNumber.equals(articleBasketInfo.articleNumber)) &&
                (this.truCode == null ? articleBasketInfo.truCode == null : this.truCode.equals(articleBasketInfo.truCode)) &&
                (this.articleCode == null ? articleBasketInfo.articleCode == null : this.articleCode.equals(articleBasketInfo.articleCode)) &&
                (this.price == null ? articleBasketInfo.price == null : this.price.equals(articleBasketInfo.price)) &&
                (this.certificate == null ? articleBasketInfo.certificate == null : this.certificate.equals(articleBasketInfo.certificate));
    }

    @Override
    public int hashCode() {
        // A 17/31 fold with 0 for null; with all five fields null the result is 17 * 31^5 =
        // 486695567, which still fits in an int.
        int result = 17;
        result = 31 * result + (articleNumber == null ? 0 : articleNumber.hashCode());
        result = 31 * result + (truCode == null ? 0 : truCode.hashCode());
        result = 31 * result + (articleCode == null ? 0 : articleCode.hashCode());
        result = 31 * result + (price == null ? 0 : price.hashCode());
        result = 31 * result + (certificate == null ? 0 : certificate.hashCode());
        return result;
    }


    @Override
    public String toString() {
        // Prints one field per line, with null fields as "null"; the certificates print through
        // their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ArticleBasketInfo {\n");

        sb.append("  articleNumber: ").append(articleNumber).append("\n");
        sb.append("  truCode: ").append(truCode).append("\n");
        sb.append("  articleCode: ").append(articleCode).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  certificate: ").append(certificate).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
