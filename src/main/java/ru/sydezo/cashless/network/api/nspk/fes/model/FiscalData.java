/*
 * Holds the fiscal receipt fields that Gson reads from and writes to JSON, each under the key
 * given in its SerializedName annotation, while Swagger describes them through the
 * ApiModelProperty annotations. Every field starts as null and changes only through its setter.
 * Nothing in the class checks the values, so the required flags only document the fields.
 * Equality, hashing and the text form all walk the same seven fields in the same order, so a new
 * field has to be added to all three methods.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel(description = "Данные фискального чека")
public class FiscalData {

    @SerializedName("fn")
    private String fn = null;

    @SerializedName("fd")
    private String fd = null;

    @SerializedName("fp")
    private String fp = null;

    /**
     * Compared with BigDecimal.equals, which also compares scale: sums of 100.5 and 100.50 make
     * two otherwise equal objects unequal, and they usually give different hash codes.
     */
    @SerializedName("sum")
    private BigDecimal sum = null;

    /**
     * Kept as text and never parsed, so two values are equal only when their characters match
     * exactly.
     */
    @SerializedName("dateTime")
    private String dateTime = null;

    /**
     * A boxed Integer, so a missing value stays null rather than turning into 0.
     */
    @SerializedName("type")
    private Integer type = null;

    @SerializedName("settlementPlace")
    private String settlementPlace = null;


    /**
     * Заводской номер фискального накопителя
     *
     * @return fn
     */
     @ApiModelProperty(required = true, value = "Заводской номер фискального накопителя")
    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    /**
     * Порядковый номер фискального документа
     *
     * @return fd
     */
     @ApiModelProperty(required = true, value = "Порядковый номер фискального документа")
    public String getFd() {
        return fd;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    /**
     * Фискальный признак документа
     *
     * @return fp
     */
     @ApiModelProperty(required = true, value = "Фискальный признак документа")
    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    /**
     * Cумма расчета в рублях и копейках, разделенных точкой
     *
     * @return sum
     */
     @ApiModelProperty(required = true, value = "Cумма расчета в рублях и копейках, разделенных точкой")
    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    /**
     * Дата и время осуществления расчета в формате ГГГГММДДТЧЧММ
     *
     * @return dateTime
     */
     @ApiModelProperty(required = true, value = "Дата и время осуществления расчета в формате ГГГГММДДТЧЧММ")
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Признак расчета
     *
     * @return type
     */
     @ApiModelProperty(required = true, value = "Признак расчета")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Место расчетов, 1187
     *
     * @return settlementPlace
     */
     @ApiModelProperty(required = true, value = "Место расчетов, 1187")
    public String getSettlementPlace() {
        return settlementPlace;
    }

    public void setSettlementPlace(String settlementPlace) {
        this.settlementPlace = settlementPlace;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain FiscalData, even when every field is identical.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FiscalData fiscalData = (FiscalData) o;
        // Each field is compared null-safely: two nulls match, a null and a non-null never match,
        // and otherwise the field's own equals decides.
        return (this.fn == null ? fiscalData.fn == null : this.fn.equals(fiscalData.fn)) &&
                (this.fd == null ? fiscalData.fd == null : this.fd.equals(fiscalData.fd)) &&
                (this.fp == null ? fiscalData.fp == null : this.fp.equals(fiscalData.fp)) &&
                (this.sum == null ? fiscalData.sum == null : this.sum.equals(fiscalData.sum)) &&
                (this.dateTime == null ? fiscalData.dateTime == null : this.dateTime.equals(fiscalData.dateTime)) &&
                (this.type == null ? fiscalData.type == null : this.type.equals(fiscalData.type)) &&
                (this.settlementPlace == null ? fiscalData.settlementPlace == null : this.settlementPlace.equals(fiscalData.settlementPlace));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 * result + hash, using 0 for null, over the
        // same fields that equals uses, so equal objects hash alike. With all seven fields null
        // the product 17 * 31^7 exceeds int range and simply wraps around.
        int result = 17;
        result = 31 * result + (this.fn == null ? 0: this.fn.hashCode());
        result = 31 * result + (this.fd == null ? 0: this.fd.hashCode());
        result = 31 * result + (this.fp == null ? 0: this.fp.hashCode());
        result = 31 * result + (this.sum == null ? 0: this.sum.hashCode());
        result = 31 * result + (this.dateTime == null ? 0: this.dateTime.hashCode());
        result = 31 * result + (this.type == null ? 0: this.type.hashCode());
        result = 31 * result + (this.settlementPlace == null ? 0: this.settlementPlace.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class FiscalData {\n");

        // StringBuilder.append writes a null field as the text null; every field line is indented
        // by two spaces and the output ends with a newline.
        sb.append("  fn: ").append(fn).append("\n");
        sb.append("  fd: ").append(fd).append("\n");
        sb.append("  fp: ").append(fp).append("\n");
        sb.append("  sum: ").append(sum).append("\n");
        sb.append("  dateTime: ").append(dateTime).append("\n");
        sb.append("  type: ").append(type).append("\n");
        sb.append("  settlementPlace: ").append(settlementPlace).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
