/*
 * Data model for a return reply that Gson fills from the JSON keys responseTime, result and basket
 * into three nullable fields, all starting as null. Getters and setters read and write the fields
 * directly. equals, hashCode and toString each cover all three fields with null-safe handling, so
 * two replies with the same content compare equal and hash alike.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class ReturnResponse {
  
  @SerializedName("responseTime")
  private Date responseTime = null;
  @SerializedName("result")
  private Result result = null;
  @SerializedName("basket")
  private BasketReturn basket = null;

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

  @ApiModelProperty(required = true, value = "")
  public Result getResult() {
    return result;
  }
  public void setResult(Result result) {
    this.result = result;
  }

  @ApiModelProperty(value = "")
  public BasketReturn getBasket() {
    return basket;
  }
  public void setBasket(BasketReturn basket) {
    this.basket = basket;
  }

  /**
   * Equality requires the exact same runtime class, so a subclass instance is never equal to a
   * ReturnResponse. Each field matches when both sides are null or when equals returns true.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReturnResponse returnResponse = (ReturnResponse) o;
    return (this.responseTime == null ? returnResponse.responseTime == null : this.responseTime.equals(returnResponse.responseTime)) &&
        (this.result == null ? returnResponse.result == null : this.result.equals(returnResponse.result)) &&
        (this.basket == null ? returnResponse.basket == null : this.basket.equals(returnResponse.basket));
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds each field in with a factor of 31, counting null as 0; with all three
    // fields null the result is ((17*31)*31)*31 = 506447.
    int result = 17;
    result = 31 * result + (this.responseTime == null ? 0: this.responseTime.hashCode());
    result = 31 * result + (this.result == null ? 0: this.result.hashCode());
    result = 31 * result + (this.basket == null ? 0: this.basket.hashCode());

    return result;
  }

  @Override
  public String toString()  {

    StringBuilder sb = new StringBuilder();
    sb.append("class ReturnResponse {\n");

    sb.append("  responseTime: ").append(responseTime).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("  basket: ").append(basket).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
