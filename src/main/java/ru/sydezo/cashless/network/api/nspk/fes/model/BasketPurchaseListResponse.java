/*
 * Forms the response body for the basket list request: when it was produced, a Result object and
 * an optional list of BasketPurchaseListBaskets entries, all read from JSON by Gson. equals,
 * hashCode and toString combine the three fields in declaration order. Because the list is
 * compared element by element, the order of baskets matters.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Тело ответа на запрос на получение списка идентификаторов корзин покупок ТСП
 */
@ApiModel(description = "Тело ответа на запрос на получение списка идентификаторов корзин покупок ТСП")
public class BasketPurchaseListResponse {
    @SerializedName("responseTime")
    private Date responseTime = null;

    @SerializedName("result")
    private Result result = null;

    /**
     * Unlike the other two fields, baskets is not marked required; Gson leaves a field at its
     * default when the key is absent, so this can be null after parsing and should be checked
     * before iterating.
     */
    @SerializedName("baskets")
    private List<BasketPurchaseListBaskets> baskets = null;

    /**
     * Дата и время формирования ответа в UTC
     *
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
     * Get result
     *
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
     * Список объектов с идентификаторами basketId успешных авторизаций покупок
     *
     * @return baskets
     **/
    @ApiModelProperty("Список объектов с идентификаторами basketId успешных авторизаций покупок")
    public List<BasketPurchaseListBaskets> getBaskets() {
        return baskets;
    }

    /**
     * The list passed in is stored as is, without copying, and getBaskets returns that same list.
     */
    public void setBaskets(List<BasketPurchaseListBaskets> baskets) {
        this.baskets = baskets;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BasketPurchaseListResponse basketPurchaseListResponse = (BasketPurchaseListResponse) o;
        // List.equals compares size and then each element in order through
        // BasketPurchaseListBaskets.equals, so the same baskets in a different order make two
        // responses unequal.
        return Objects.equals(this.responseTime, basketPurchaseListResponse.responseTime) &&
                Objects.equals(this.result, basketPurchaseListResponse.result) &&
                Objects.equals(this.baskets, basketPurchaseListResponse.baskets);
    }

    @Override
    public int hashCode() {
        // An empty response hashes to 31 * 31 * 31 * 17 = 506447; a non-null list contributes
        // List.hashCode, which itself depends on element order.
        int hash = 17;
        hash = 31 * hash + Objects.hashCode(responseTime);
        hash = 31 * hash + Objects.hashCode(result);
        hash = 31 * hash + Objects.hashCode(baskets);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BasketPurchaseListResponse {\n");

        sb.append("  responseTime: ").append(responseTime).append("\n");
        sb.append("  result: ").append(result).append("\n");
        // Each basket's multi-line block from its own toString is embedded inside the list's
        // brackets.
        sb.append("  baskets: ").append(baskets).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
