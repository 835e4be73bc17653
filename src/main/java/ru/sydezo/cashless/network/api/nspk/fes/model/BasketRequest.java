/*
 * Holds the two identifiers sent to ask for the contents of an original purchase's basket. Gson
 * maps them to and from the JSON keys cashboxId and purchaseBasketId. Instances are plain mutable
 * beans whose fields start as null and are filled through setters, and equals, hashCode and
 * toString each use both fields.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело запроса на получение состава корзины оригинальной покупки
 */
@ApiModel(description = "Тело запроса на получение состава корзины оригинальной покупки")
public class BasketRequest {
  /**
   * Both fields are marked required only in the Swagger metadata. Gson does not enforce that, so
   * an absent JSON key leaves the field null.
   */
  @SerializedName("cashboxId")
  private String cashboxId = null;

  @SerializedName("purchaseBasketId")
  private String purchaseBasketId = null;

  /**
   * Идентификатор кассы
   * @return cashboxId
   **/
  @ApiModelProperty(required = true, value = "Идентификатор кассы")
  public String getCashboxId() {
    return cashboxId;
  }

  public void setCashboxId(String cashboxId) {
    this.cashboxId = cashboxId;
  }

  /**
   * Идентификатор корзины оригинальной операции покупки
   * @return purchaseBasketId
   **/
  @ApiModelProperty(required = true, value = "Идентификатор корзины оригинальной операции покупки")
  public String getPurchaseBasketId() {
    return purchaseBasketId;
  }

  public void setPurchaseBasketId(String purchaseBasketId) {
    this.purchaseBasketId = purchaseBasketId;
  }


  /**
   * Compares the fields null-safely. Using getClass rather than instanceof means an instance of a
   * subclass never equals a BasketRequest.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasketRequest basketRequest = (BasketRequest) o;
    return (this.cashboxId == null ? basketRequest.cashboxId == null : this.cashboxId.equals(basketRequest.cashboxId)) &&
        (this.purchaseBasketId == null ? basketRequest.purchaseBasketId == null : this.purchaseBasketId.equals(basketRequest.purchaseBasketId));
  }

  @Override
  public int hashCode() {
    // Uses the 17/31 fold and counts a null field as 0, which keeps it consistent with equals.
    // With both fields null the result is 17*31*31 = 16337.
    int result = 17;
    result = 31 * result + (cashboxId == null ? 0 : cashboxId.hashCode());
    result = 31 * result + (purchaseBasketId == null ? 0 : purchaseBasketId.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    // Builds multi-line debug text in which a null field prints as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("class BasketRequest {\n");
    
    sb.append("  cashboxId: ").append(cashboxId).append("\n");
    sb.append("  purchaseBasketId: ").append(purchaseBasketId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
