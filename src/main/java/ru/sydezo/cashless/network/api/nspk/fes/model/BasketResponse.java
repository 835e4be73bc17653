/*
 * Carries the reply to a basket-contents request: when the reply was formed, a Result, and a
 * BasketInfo. Gson maps them from the keys responseTime, result and basket. Only basket lacks
 * required in the Swagger metadata, so it may legitimately be absent and stay null. Equality,
 * hashing and text output each combine all three fields and hand the nested types to their own
 * methods.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Тело ответа на запрос на получение состава корзины оригинальной покупки
 */
@ApiModel(description = "Тело ответа на запрос на получение состава корзины оригинальной покупки")
public class BasketResponse {
  /**
   * A java.util.Date holds an instant, so the UTC zone named in the description matters only when
   * the value is formatted or parsed.
   */
  @SerializedName("responseTime")
  private Date responseTime = null;

  @SerializedName("result")
  private Result result = null;

  @SerializedName("basket")
  private BasketInfo basket = null;

  /**
   * Дата и время формирования ответа в UTC
   * @return responseTime
   **/
  @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
  public Date getResponseTime() {
    // Returns the stored Date object itself, so any change a caller makes to it also shows in this
    // response.
    return responseTime;
  }

  public void setResponseTime(Date responseTime) {
    this.responseTime = responseTime;
  }

  /**
   * @return result
   **/
  @ApiModelProperty(required = true, value = "")
  public Result getResult() {
    return result;
  }

  public void setResult(Result result) {
    this.result = result;
  }

  /**
   * @return basket
   **/
  @ApiModelProperty( value = "")
  public BasketInfo getBasket() {
    return basket;
  }

  public void setBasket(BasketInfo basket) {
    this.basket = basket;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Result and BasketInfo are compared through their own equals, so deep equality holds only as
    // far as those classes define it.
    BasketResponse basketResponse = (BasketResponse) o;
    return (this.responseTime == null ? basketResponse.responseTime == null : this.responseTime.equals(basketResponse.responseTime)) &&
        (this.result == null ? basketResponse.result == null : this.result.equals(basketResponse.result)) &&
        (this.basket == null ? basketResponse.basket == null : this.basket.equals(basketResponse.basket));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (responseTime == null ? 0 : responseTime.hashCode());
    // Written as this.result because the local variable named result shadows the field inside this
    // method.
    result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
    result = 31 * result + (basket == null ? 0 : basket.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    // The nested result and basket print through their own toString and are inserted without extra
    // indentation.
    StringBuilder sb = new StringBuilder();
    sb.append("class BasketResponse {\n");
    
    sb.append("  responseTime: ").append(responseTime).append("\n");
    sb.append("  result: ").append(result).append("\n");
    sb.append("  basket: ").append(basket).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
