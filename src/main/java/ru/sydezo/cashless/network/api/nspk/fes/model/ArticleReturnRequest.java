/*
 * Carries one basket line of a certificate-return request, tying its own position number to a
 * position in the purchase basket and a count of units, and is turned into JSON by Gson under the
 * keys given in @SerializedName. All four fields start null and no setter checks its argument, so
 * a request can be sent with required values missing. equals and hashCode cover exactly the same
 * four fields, which keeps them consistent when instances are used in sets or as map keys.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Позиция в корзине операции возврата сертификатов
 **/
@ApiModel(description = "")
public class ArticleReturnRequest   {

  @SerializedName("articleNumber")
  private Integer articleNumber = null;

  @SerializedName("originalArticleNumber")
  private Integer originalArticleNumber = null;

  @SerializedName("truCode")
  private String truCode = null;

  /**
   * Kept as Integer rather than int, so an unset count stays null and can be told apart from zero.
   */
  @SerializedName("count")
  private Integer count = null;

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
   * Порядковый номер позиции в корзине покупки, которая содержит возвращаемый товар
   **/
  @ApiModelProperty(required = true, value = "Порядковый номер позиции в корзине покупки, которая содержит возвращаемый товар")
  public Integer getOriginalArticleNumber() {
    return originalArticleNumber;
  }
  public void setOriginalArticleNumber(Integer originalArticleNumber) {
    this.originalArticleNumber = originalArticleNumber;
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
   * Количество единиц товара к возврату
   **/
  @ApiModelProperty(required = true, value = "Количество единиц товара к возврату")
  public Integer getCount() {
    return count;
  }
  /**
   * Accepts any Integer, including null, zero or negative values; no range check happens here.
   */
  public void setCount(Integer count) {
    this.count = count;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ArticleReturnRequest articleReturnRequest = (ArticleReturnRequest) o;
    // Every field takes part, so two lines with the same count but a different
    // originalArticleNumber are unequal; null equals only null.
    return (this.articleNumber == null ? articleReturnRequest.articleNumber == null : this.articleNumber.equals(articleReturnRequest.articleNumber)) &&
        (this.originalArticleNumber == null ? articleReturnRequest.originalArticleNumber == null : this.originalArticleNumber.equals(articleReturnRequest.originalArticleNumber)) &&
        (this.truCode == null ? articleReturnRequest.truCode == null : this.truCode.equals(articleReturnRequest.truCode)) &&
        (this.count == null ? articleReturnRequest.count == null : this.count.equals(articleReturnRequest.count));
  }

  @Override
  public int hashCode() {
    // Same 17/31 scheme over the four fields in declaration order, so reordering these lines
    // changes every hash; for example articleNumber 1 with the rest null gives (17 × 31 + 1) ×
    // 31^3 = 528 × 29791 = 15729648.
    int result = 17;
    result = 31 * result + (articleNumber == null ? 0 : articleNumber.hashCode());
    result = 31 * result + (originalArticleNumber == null ? 0 : originalArticleNumber.hashCode());
    result = 31 * result + (truCode == null ? 0 : truCode.hashCode());
    result = 31 * result + (count == null ? 0 : count.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ArticleReturnRequest {\n");

    sb.append("  articleNumber: ").append(articleNumber).append("\n");
    sb.append("  originalArticleNumber: ").append(originalArticleNumber).append("\n");
    sb.append("  truCode: ").append(truCode).append("\n");
    sb.append("  count: ").append(count).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
