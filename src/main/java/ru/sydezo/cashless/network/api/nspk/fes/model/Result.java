package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(description = "Результат обработки запроса")
public class Result {
    /**
     * A number in text form; callers read it with Integer.parseInt.
     */
    @SerializedName("code")
    @ApiModelProperty(required = true, value = "Код результата")
    private String code = null;

    @SerializedName("description")
    @ApiModelProperty(value = "Описание результата")
    private String description = null;
}
