/*
 * Receives the reply to a basket-identifier request, carrying the reply time, a Result object and
 * the issued purchase basket identifier, all filled by Gson from the @SerializedName keys. Gson's
 * date handling decides how responseTime is parsed from the reply. Every field starts null and
 * stays null for any key the reply lacks.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Тело ответа на запрос на получение идентификатора корзины операции покупки
 **/
@ApiModel(description = "Тело ответа на запрос на получение идентификатора корзины операции покупки")
public class BasketIdResponse   {

  @SerializedName("responseTime")
  private Date responseTime = null;

  /**
   * Result's own equals and hashCode decide how this object compares and hashes.
   */
  @SerializedName("result")
  private Result result = null;

  /**
   * Null if the reply lacks it; nothing here checks result before this value is read.
   */
  @SerializedName("purchaseBasketId")
  private String purchaseBasketId = null;

  /**
   * Дата и время формирования ответа в UTC
   **/
  @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
  public Date getResponseTime() {
    return responseTime;
  }
  public void setResponseTime(Date responseTime) {
    this.responseTime = responseTime;
  }

  /**
   * Get result
   **/
  @ApiModelProperty(required = true, value = "")
  public Result getResult() {
    return result;
  }
  public void setResult(Result result) {
    this.result = result;
  }

  /**
   * Идентификатор корзины операции покупки
   **/
  @ApiModelProperty(required = true, value = "Идентификатор корзины операции покупки")
  public String getPurchaseBasketId() {
    return purchaseBasketId;
  }
  public void setPurchaseBasketId(String purchaseBasketId) {
    this.purchaseBasketId = purchaseBasketId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasketIdResponse basketIdResponse = (BasketIdResponse) o;
    // Date.equals compares milliseconds, so two replies whose responseTime differs only in
    // milliseconds are unequal.
    return (this.responseTime == null ? basketIdResponse.responseTime == null : this.responseTime.equals(basketIdResponse.responseTime)) &&
        (this.result == null ? basketIdResponse.result == null : this.result.equals(basketIdResponse.result)) &&
        (this.purchaseBasketId == null ? basketIdResponse.purchaseBasketId == null : this.purchaseBasketId.equals(basketIdResponse.purchaseBasketId));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (responseTime == null ? 0 : responseTime.hashCode());
    // this.result is needed because the local int named result shadows the field here; without the
    // prefix the line would hash the running total instead.
    result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
    result = 31 * result + (purchaseBasketId == null ? 0 : purchaseBasketId.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasketIdResponse {\n");

    // Date.toString renders the instant in the JVM's default time zone, not in UTC.
    sb.append("  responseTime: ").append(responseTime).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("  purchaseBasketId: ").append(purchaseBasketId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
