/*
 * Holds the return-basket data in a reply. It carries the id of the return basket that was formed,
 * the total amount to be returned against the certificate, and the per-article lines. Gson maps
 * these from returnBasketId, totalCertAmount and article. Its equals uses Objects.equals, which
 * handles null the same way as the explicit ternaries in the other models. All three fields take
 * part in equals, hashCode and toString.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * Объект с данными результата обработки корзины. Присутствует только, если возможен возврат за счет ЭС
 */
@ApiModel(description = "Объект с данными результата обработки корзины. Присутствует только, если возможен возврат за счет ЭС")
public class BasketReturn {
  @SerializedName("returnBasketId")
  private String returnBasketId = null;

  /**
   * A boxed Long lets an absent JSON value stay null instead of becoming 0. Nothing here checks
   * the total against the article lines.
   */
  @SerializedName("totalCertAmount")
  private Long totalCertAmount = null;

  /**
   * Gson builds this from the JSON array: an empty array gives an empty list, and a missing key
   * leaves null.
   */
  @SerializedName("article")
  private List<ArticleReturnResponse> article = null;

  /**
   * Идентификатор сформированной корзины возврата
   * @return returnBasketId
   **/
  @ApiModelProperty(required = true, value = "Идентификатор сформированной корзины возврата")
  public String getReturnBasketId() {
    return returnBasketId;
  }

  public void setReturnBasketId(String returnBasketId) {
    this.returnBasketId = returnBasketId;
  }

  /**
   * Сумма к возврату за счет ЭС
   * @return totalCertAmount
   **/
  @ApiModelProperty(required = true, value = "Сумма к возврату за счет ЭС")
  public Long getTotalCertAmount() {
    return totalCertAmount;
  }

  public void setTotalCertAmount(Long totalCertAmount) {
    this.totalCertAmount = totalCertAmount;
  }

  /**
   * Список товаров в корзине
   * @return article
   **/
  @ApiModelProperty(required = true, value = "Список товаров в корзине")
  public List<ArticleReturnResponse> getArticle() {
    return article;
  }

  /**
   * Stores the list exactly as passed, with no copy, so later changes to the caller's list show
   * here too.
   */
  public void setArticle(List<ArticleReturnResponse> article) {
    this.article = article;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasketReturn basketReturn = (BasketReturn) o;
    // Lists compare element by element in order, so the same articles in a different order make
    // two instances unequal.
    return Objects.equals(this.returnBasketId, basketReturn.returnBasketId) &&
        Objects.equals(this.totalCertAmount, basketReturn.totalCertAmount) &&
        Objects.equals(this.article, basketReturn.article);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (returnBasketId == null ? 0 : returnBasketId.hashCode());
    result = 31 * result + (totalCertAmount == null ? 0 : totalCertAmount.hashCode());
    // List.hashCode also depends on order and on each ArticleReturnResponse's hashCode, which
    // matches the ordered comparison in equals.
    result = 31 * result + (article == null ? 0 : article.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasketReturn {\n");
    
    sb.append("  returnBasketId: ").append(returnBasketId).append("\n");
    sb.append("  totalCertAmount: ").append(totalCertAmount).append("\n");
    // The list prints through List.toString, which calls each element's toString.
    sb.append("  article: ").append(article).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
