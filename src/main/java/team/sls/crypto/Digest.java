/*
 * Marker type for digests; it declares nothing beyond Cloneable.
 */
package team.sls.crypto;

public interface Digest extends Cloneable{
}
