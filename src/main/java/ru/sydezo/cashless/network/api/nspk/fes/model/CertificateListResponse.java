package ru.sydezo.cashless.network.api.nspk.fes.model;

import io.swagger.annotations.ApiModel;

/**
 * Named by the FES API; no caller reads or sets a field of it.
 */
@ApiModel(description = "Ответ со списком сертификатов")
public class CertificateListResponse {
}
