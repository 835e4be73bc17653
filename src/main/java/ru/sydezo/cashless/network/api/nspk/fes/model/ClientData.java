/*
 * Carries the client's card data: a hashed card number, the enum naming the algorithm that
 * produced the hash, and an optional Payment Account Reference, all mapped to JSON by Gson through
 * @SerializedName. The class does no hashing itself; it only stores the string it is given.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Объект с данными клиента
 */
@ApiModel(description = "Объект с данными клиента")
public class ClientData {


    /**
     * Gson writes and reads a constant by its name, so SHA256 travels as the JSON string SHA256;
     * with a single constant, any other incoming string does not map to a value and leaves the
     * field null.
     */
    public enum HashAlgorithmEnum {
        SHA256
    }

    @SerializedName("hashPan")
    private String hashPan = null;
    @SerializedName("hashAlgorithm")
    private HashAlgorithmEnum hashAlgorithm = null;
    @SerializedName("par")
    private String par = null;

   /**
    * Хэшированный PAN карты МИР (или токена)
    * @return hashPan
   **/
  @ApiModelProperty(required = true, value = "Хэшированный PAN карты МИР (или токена)")
  public String getHashPan() {
    return hashPan;
  }


  public void setHashPan(String hashPan) {
    this.hashPan = hashPan;
  }

   /**
    * Алгоритм, используемый для хеширования PAN карты МИР
    * @return hashAlgorithm
   **/
  @ApiModelProperty(required = true, value = "Алгоритм, используемый для хеширования PAN карты МИР")
  public HashAlgorithmEnum getHashAlgorithm() {
    return hashAlgorithm;
  }


    public void setHashAlgorithm(HashAlgorithmEnum hashAlgorithm) {
    this.hashAlgorithm = hashAlgorithm;
  }

   /**
    * Payment Account Reference токенизированного устройства
    * @return par
   **/
  @ApiModelProperty(value = "Payment Account Reference токенизированного устройства")
  public String getPar() {
    return par;
  }


  public void setPar(String par) {
    this.par = par;
  }
  

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClientData clientData = (ClientData) o;
    // The enum is compared with equals, which for enum constants is the same as identity.
    return (this.hashPan == null ? clientData.hashPan == null : this.hashPan.equals(clientData.hashPan)) &&
        (this.hashAlgorithm == null ? clientData.hashAlgorithm == null : this.hashAlgorithm.equals(clientData.hashAlgorithm)) &&
        (this.par == null ? clientData.par == null : this.par.equals(clientData.par));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.hashPan == null ? 0: this.hashPan.hashCode());
    // Enum hashCode is identity-based, so this part of the hash can differ between JVM runs; the
    // hash suits in-memory maps but not storage.
    result = 31 * result + (this.hashAlgorithm == null ? 0: this.hashAlgorithm.hashCode());
    result = 31 * result + (this.par == null ? 0: this.par.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClientData {\n");
    
    sb.append("  hashPan: ").append(this.hashPan).append("\n");
    sb.append("  hashAlgorithm: ").append(this.hashAlgorithm).append("\n");
    sb.append("  par: ").append(this.par).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
