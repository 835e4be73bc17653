/*
 * Represents one basket line of a return response, echoing the request's line number and product
 * code together with the certificates applied to it, and is read from JSON by Gson through the
 * @SerializedName keys. Unlike the purchase response line, the certificate list is not marked
 * required here, so callers should expect it to be null.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Позиция в корзине возвращаемых товаров
 **/
@ApiModel(description = "")
public class ArticleReturnResponse   {

  @SerializedName("articleNumber")
  private Integer articleNumber = null;

  @SerializedName("truCode")
  private String truCode = null;

  /**
   * Null when the key is absent; an empty JSON array gives an empty list instead, and equals tells
   * the two apart.
   */
  @SerializedName("certificate")
  private List<CertificateReturnResponse> certificate = null;

  /**
   * Порядковый номер позиции в корзине из запроса
   **/
  @ApiModelProperty(required = true, value = "Порядковый номер позиции в корзине из запроса")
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
   * Список используемых сертификатов для позиции
   **/
  @ApiModelProperty(value = "Список используемых сертификатов для позиции")
  public List<CertificateReturnResponse> getCertificate() {
    return certificate;
  }
  public void setCertificate(List<CertificateReturnResponse> certificate) {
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
    ArticleReturnResponse articleReturnResponse = (ArticleReturnResponse) o;
    // A null certificate list and an empty one compare unequal, because the null branch only
    // matches another null.
    return (this.articleNumber == null ? articleReturnResponse.articleNumber == null : this.articleNumber.equals(articleReturnResponse.articleNumber)) &&
        (this.truCode == null ? articleReturnResponse.truCode == null : this.truCode.equals(articleReturnResponse.truCode)) &&
        (this.certificate == null ? articleReturnResponse.certificate == null : this.certificate.equals(articleReturnResponse.certificate));
  }

  @Override
  public int hashCode() {
    // With all three fields null this yields 17 × 31^3 = 506447; a null list contributes 0, while
    // an empty list contributes its hashCode, which is 1 under the java.util.List contract.
    int result = 17;
    result = 31 * result + (articleNumber == null ? 0 : articleNumber.hashCode());
    result = 31 * result + (truCode == null ? 0 : truCode.hashCode());
    result = 31 * result + (certificate == null ? 0 : certificate.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ArticleReturnResponse {\n");

    sb.append("  articleNumber: ").append(articleNumber).append("\n");
    sb.append("  truCode: ").append(truCode).append("\n");
    // Prints the list through its own toString, so each certificate appears in the format its
    // class defines.
    sb.append("  certificate: ").append(certificate).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
