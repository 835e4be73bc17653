package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel(description = "Ответ без данных; так же приходят ошибки")
public class DefaultResponse {
    @SerializedName("responseTime")
    @ApiModelProperty(required = true, value = "Дата и время формирования ответа в UTC")
    private Date responseTime = null;

    @SerializedName("result")
    @ApiModelProperty(required = true, value = "")
    private Result result = null;
}
