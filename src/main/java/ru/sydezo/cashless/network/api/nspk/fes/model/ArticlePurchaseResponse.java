/*
 * Holds one basket line of a purchase response as a mutable bean that Gson fills from JSON, each
 * field bound to the JSON key named in its @SerializedName. Every field starts as null and stays
 * null when its key is absent from the reply, so callers must null-check before use. equals,
 * hashCode and toString all treat a null field as an ordinary value, and two lines are equal only
 * when all four fields match.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Позиция в корзине операции покупки товаров
 **/
@ApiModel(description = "")
public class ArticlePurchaseResponse   {

  @SerializedName("articleNumber")
  private Integer articleNumber = null;

  @SerializedName("truCode")
  private String truCode = null;

  @SerializedName("articleCode")
  private String articleCode = null;

  /**
   * Nested certificate entries for this line; the setter stores the list reference it is given and
   * the getter hands the same reference back, so changing the returned list changes this object
   * and its hash.
   */
  @SerializedName("certificate")
  private List<CertificatePurchaseResponse> certificate = null;

  /**
   * Порядковый номер позиции в корзине начиная с 1
   **/
  @ApiModelProperty(required = true, value = "Порядковый номер позиции в корзине начиная с 1")
  public Integer getArticleNumber() {
    return articleNumber;
  }
  public void setArticleNumber(Integer articleNumber) {
    this.articleNumber = articleNumber;
  }

  /**
   * Полный код товара, согласованный с перечнем ТРУ
   **/
  @ApiModelProperty(required = true, value = "Полный код товара, согласованный с перечнем ТРУ")
  public String getTruCode() {
    return truCode;
  }
  public void setTruCode(String truCode) {
    this.truCode = truCode;
  }

  /**
   * Код товара из CRM ТСП
   **/
  @ApiModelProperty(value = "Код товара из CRM ТСП")
  public String getArticleCode() {
    return articleCode;
  }
  public void setArticleCode(String articleCode) {
    this.articleCode = articleCode;
  }

  /**
   * Список используемых сертификатов для позиции
   **/
  @ApiModelProperty(required = true, value = "Список используемых сертификатов для позиции")
  public List<CertificatePurchaseResponse> getCertificate() {
    return certificate;
  }
  public void setCertificate(List<CertificatePurchaseResponse> certificate) {
    this.certificate = certificate;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ArticlePurchaseResponse articlePurchaseResponse = (ArticlePurchaseResponse) o;
    // Fields are compared one by one, with null matching only null; the certificate list is
    // compared with List.equals, so element order matters and each element's own equals decides.
    return (this.articleNumber == null ? articlePurchaseResponse.articleNumber == null : this.articleNumber.equals(articlePurchaseResponse.articleNumber)) &&
        (this.truCode == null ? articlePurchaseResponse.truCode == null : this.truCode.equals(articlePurchaseResponse.truCode)) &&
        (this.articleCode == null ? articlePurchaseResponse.articleCode == null : this.articleCode.equals(articlePurchaseResponse.articleCode)) &&
        (this.certificate == null ? articlePurchaseResponse.certificate == null : this.certificate.equals(articlePurchaseResponse.certificate));
  }

  @Override
  public int hashCode() {
    // Seed 17 with multiplier 31 per field, a null field adding 0; with all fields null the result
    // is 17 × 31^4 = 15699857, and larger values wrap around in int arithmetic without error.
    int result = 17;
    result = 31 * result + (articleNumber == null ? 0 : articleNumber.hashCode());
    result = 31 * result + (truCode == null ? 0 : truCode.hashCode());
    result = 31 * result + (articleCode == null ? 0 : articleCode.hashCode());
    result = 31 * result + (certificate == null ? 0 : certificate.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ArticlePurchaseResponse {\n");

    // A null field prints as the word null, since StringBuilder.append writes that for a null
    // reference.
    sb.append("  articleNumber: ").append(articleNumber).append("\n");
    sb.append("  truCode: ").append(truCode).append("\n");
    sb.append("  articleCode: ").append(articleCode).append("\n");
    sb.append("  certificate: ").append(certificate).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
