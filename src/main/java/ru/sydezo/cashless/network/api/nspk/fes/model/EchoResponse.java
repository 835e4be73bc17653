/*
 * Response body of the echo call: the time the reply was formed, the text echoed from the request,
 * and a Result object, each filled by Gson from the JSON key in its @SerializedName. How the
 * timestamp string becomes a Date depends on the Gson instance doing the parsing, not on this
 * class. equals, hashCode and toString go through the same three fields and pass result on to
 * Result's own methods.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Тело ответа echo
 */
@ApiModel(description = "Тело ответа echo")
public class EchoResponse {
    /**
     * java.util.Date is mutable, and the getter and setter hand out the same instance, so changing
     * the returned Date changes this response.
     */
    @SerializedName("responseTime")
    private Date responseTime = null;

    @SerializedName("text")
    private String text = null;

    @SerializedName("result")
    private Result result = null;


    /**
     * Дата и время формирования ответа в UTC
     * @return responseTime
     **/
    @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    public Date getResponseTime() {
        return responseTime;
    }


    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Текст из запроса
     * @return text
     **/
    @ApiModelProperty(required = true, value = "Текст из запроса")
    public String getText() {
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }

    /**
     * Get result
     * @return result
     **/
    @ApiModelProperty(required = true, value = "")
    public Result getResult() {
        return result;
    }


    public void setResult(Result result) {
        this.result = result;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EchoResponse echoResponse = (EchoResponse) o;
        // Dates are equal only when their millisecond values match; result equality is whatever
        // Result.equals defines.
        return (this.responseTime == null ? echoResponse.responseTime == null : this.responseTime.equals(echoResponse.responseTime)) &&
                (this.text == null ? echoResponse.text == null : this.text.equals(echoResponse.text)) &&
                (this.result == null ? echoResponse.result == null : this.result.equals(echoResponse.result));
    }

    @Override
    public int hashCode() {
        // The local variable is named result like the field, so the field must be reached as
        // this.result; dropping this. on the field reads would use the running hash instead.
        int result = 17;
        result = 31 * result + (this.responseTime == null ? 0: this.responseTime.hashCode());
        result = 31 * result + (this.text == null ? 0: this.text.hashCode());
        result = 31 * result + (this.result == null ? 0: this.result.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class EchoResponse {\n");

        // Date.toString renders the instant in the JVM's default time zone, so on a machine not
        // set to UTC the printed clock time is shifted.
        sb.append("  responseTime: ").append(this.responseTime).append("\n");
        sb.append("  text: ").append(this.text).append("\n");
        sb.append("  result: ").append(this.result).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
