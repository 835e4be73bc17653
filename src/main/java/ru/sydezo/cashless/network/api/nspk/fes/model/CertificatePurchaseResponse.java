/*
 * Holds the reply to a certificate purchase request as four nullable fields that Gson fills from
 * the JSON keys named in each @SerializedName. The caller reads the certificate id, how many units
 * it may cover, the per-unit ceiling and the per-unit amount in kopecks through the getters.
 * Nothing here checks that the required fields arrived, so any of them can be null after parsing.
 * equals, hashCode and toString all walk the same four fields in the same order, so a field added
 * here must be added to all three.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class CertificatePurchaseResponse {
    
    /**
     * Gson matches this key string in the JSON, not the Java field name, so renaming the field is
     * harmless but changing the string breaks parsing.
     */
    @SerializedName("certificateId")
    private String certificateId = null;

    @SerializedName("certCount")
    private Integer certCount = null;

    /**
     * Boxed Long rather than long, so an absent key stays null instead of becoming 0; callers that
     * unbox must check for null first.
     */
    @SerializedName("certMaxPrice")
    private Long certMaxPrice = null;

    @SerializedName("certPrice")
    private Long certPrice = null;


   /**
    * Идентификатор сертификата
    * @return certificateId
   **/
  @ApiModelProperty(required = true, value = "Идентификатор сертификата")
  public String getCertificateId() {
    return certificateId;
  }
  public void setCertificateId(String certificateId) {
    this.certificateId = certificateId;
  }

   /**
    * Количество единиц ТРУ, допустимое для приобретения за счет ЭС
    * @return certCount
   **/
  @ApiModelProperty(required = true, value = "Количество единиц ТРУ, допустимое для приобретения за счет ЭС")
  public Integer getCertCount() {
    return certCount;
  }
  public void setCertCount(Integer certCount) {
    this.certCount = certCount;
  }

   /**
    * Максимально допустимая сумма компенсации за единицу ТРУ за счет ЭС
    * @return certMaxPrice
   **/
  @ApiModelProperty(required = true, value = "Максимально допустимая сумма компенсации за единицу ТРУ за счет ЭС")
  public Long getCertMaxPrice() {
    return certMaxPrice;
  }
  public void setCertMaxPrice(Long certMaxPrice) {
    this.certMaxPrice = certMaxPrice;
  }

   /**
    * Сумма к оплате за счет ЭС за единицу ТРУ в копейках
    * @return certPrice
   **/
  @ApiModelProperty(required = true, value = "Сумма к оплате за счет ЭС за единицу ТРУ в копейках")
  public Long getCertPrice() {
    return certPrice;
  }
  public void setCertPrice(Long certPrice) {
    this.certPrice = certPrice;
  }
  

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means an instance of a subclass never equals a plain
    // CertificatePurchaseResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CertificatePurchaseResponse certificatePurchaseResponse = (CertificatePurchaseResponse) o;
    // Each field is compared null-safely: two nulls match, but a null and a value do not.
    return (this.certificateId == null ? certificatePurchaseResponse.certificateId == null : this.certificateId.equals(certificatePurchaseResponse.certificateId)) &&
        (this.certCount == null ? certificatePurchaseResponse.certCount == null : this.certCount.equals(certificatePurchaseResponse.certCount)) &&
        (this.certMaxPrice == null ? certificatePurchaseResponse.certMaxPrice == null : this.certMaxPrice.equals(certificatePurchaseResponse.certMaxPrice)) &&
        (this.certPrice == null ? certificatePurchaseResponse.certPrice == null : this.certPrice.equals(certificatePurchaseResponse.certPrice));
  }

  @Override
  public int hashCode() {
    // Starting at 17 and multiplying by 31 before each field makes the hash depend on field order;
    // with all four fields null it is 17 times 31 to the fourth, 15699857.
    int result = 17;
    result = 31 * result + (this.certificateId == null ? 0: this.certificateId.hashCode());
    result = 31 * result + (this.certCount == null ? 0: this.certCount.hashCode());
    result = 31 * result + (this.certMaxPrice == null ? 0: this.certMaxPrice.hashCode());
    result = 31 * result + (this.certPrice == null ? 0: this.certPrice.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Null fields print as the word null, because StringBuilder.append renders a null reference
    // that way.
    StringBuilder sb = new StringBuilder();
    sb.append("class CertificatePurchaseResponse {\n");
    
    sb.append("  certificateId: ").append(this.certificateId).append("\n");
    sb.append("  certCount: ").append(this.certCount).append("\n");
    sb.append("  certMaxPrice: ").append(this.certMaxPrice).append("\n");
    sb.append("  certPrice: ").append(this.certPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
