/*
 * Adds no members to ApduTransformer; it only gives an EMV-specific type.
 */
package team.sls.card;

public interface EmvApduTransformer extends ApduTransformer {

}
