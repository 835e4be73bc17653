/*
 * Builds the JSON body that asks for a purchase basket identifier, naming the cashbox and the
 * fiscal document with plain strings under the keys in @SerializedName. Callers fill it through
 * the setters before Gson serializes it. Nothing here checks that the four required values are
 * set, so any field left unset stays null.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело запроса на получение идентификатора корзины операции покупки
 **/
@ApiModel(description = "Тело запроса на получение идентификатора корзины операции покупки")
public class BasketIdRequest   {

  @SerializedName("cashboxId")
  private String cashboxId = null;

  @SerializedName("fn")
  private String fn = null;

  /**
   * Kept as a String, so a sequence number such as 42 must be passed as "42", and any leading
   * zeros are kept and count for equals.
   */
  @SerializedName("fd")
  private String fd = null;

  @SerializedName("fp")
  private String fp = null;

  /**
   * Идентификатор кассы
   **/
  @ApiModelProperty(required = true, value = "Идентификатор кассы")
  public String getCashboxId() {
    return cashboxId;
  }
  public void setCashboxId(String cashboxId) {
    this.cashboxId = cashboxId;
  }

  /**
   * Заводской номер фискального накопителя
   **/
  @ApiModelProperty(required = true, value = "Заводской номер фискального накопителя")
  public String getFn() {
    return fn;
  }
  public void setFn(String fn) {
    this.fn = fn;
  }

  /**
   * Порядковый номер фискального документа
   **/
  @ApiModelProperty(required = true, value = "Порядковый номер фискального документа")
  public String getFd() {
    return fd;
  }
  public void setFd(String fd) {
    this.fd = fd;
  }

  /**
   * Фискальный признак документа
   **/
  @ApiModelProperty(required = true, value = "Фискальный признак документа")
  public String getFp() {
    return fp;
  }
  public void setFp(String fp) {
    this.fp = fp;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasketIdRequest basketIdRequest = (BasketIdRequest) o;
    // Two requests match only when all four strings are equal by String.equals, which is
    // case-sensitive and makes "042" differ from "42".
    return (this.cashboxId == null ? basketIdRequest.cashboxId == null : this.cashboxId.equals(basketIdRequest.cashboxId)) &&
        (this.fn == null ? basketIdRequest.fn == null : this.fn.equals(basketIdRequest.fn)) &&
        (this.fd == null ? basketIdRequest.fd == null : this.fd.equals(basketIdRequest.fd)) &&
        (this.fp == null ? basketIdRequest.fp == null : this.fp.equals(basketIdRequest.fp));
  }

  @Override
  public int hashCode() {
    // Same 17/31 scheme over the four strings; with all of them null the result is 17 × 31^4 =
    // 15699857.
    int result = 17;
    result = 31 * result + (cashboxId == null ? 0 : cashboxId.hashCode());
    result = 31 * result + (fn == null ? 0 : fn.hashCode());
    result = 31 * result + (fd == null ? 0 : fd.hashCode());
    result = 31 * result + (fp == null ? 0 : fp.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasketIdRequest {\n");

    // Values are appended without quotes, so an empty string prints as nothing after the colon,
    // while a missing value prints as null.
    sb.append("  cashboxId: ").append(cashboxId).append("\n");
    sb.append("  fn: ").append(fn).append("\n");
    sb.append("  fd: ").append(fd).append("\n");
    sb.append("  fp: ").append(fp).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
