/*
 * Request body for the echo call: a cash register identifier and a text that the service sends
 * back on success, both mapped to JSON keys by Gson. The caller sets both before sending; nothing
 * here enforces that either is non-null.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Тело запроса echo
 */
@ApiModel(description = "Тело запроса echo")
public class EchoRequest {
    @SerializedName("cashboxId")
    private String cashboxId = null;

    @SerializedName("text")
    private String text = null;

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
    * Текст, который вернется в ответе в случае успешной обработки запроса
    * @return text
   **/
  @ApiModelProperty(required = true, value = "Текст, который вернется в ответе в случае успешной обработки запроса")
  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }
  

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EchoRequest echoRequest = (EchoRequest) o;
    // Both strings are compared with String.equals, so differences in case or whitespace make two
    // requests unequal.
    return (this.cashboxId == null ? echoRequest.cashboxId == null : this.cashboxId.equals(echoRequest.cashboxId)) &&
        (this.text == null ? echoRequest.text == null : this.text.equals(echoRequest.text));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // With both fields null the result is 17 times 31 squared, 16337; otherwise each string's hash
    // is folded in, cashboxId first.
    result = 31 * result + (this.cashboxId == null ? 0: this.cashboxId.hashCode());
    result = 31 * result + (this.text == null ? 0: this.text.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EchoRequest {\n");
    
    sb.append("  cashboxId: ").append(this.cashboxId).append("\n");
    sb.append("  text: ").append(this.text).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
