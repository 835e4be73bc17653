/*
 * Scan modes, each with a display label (also returned by toString) and an integer key from 0 to
 * 5; the static lookups map a stored key or label back to its constant.
 */
package ru.sydezo.cashless.views;

public enum ScanType {

    NFC("Карта МИР", 0),
    CAMERA("СКМ", 1),
    PERSON_NUMBER("Персональный номер", 2),
    MUID("Mifare UID", 3),
    BARCODE("По штрихкоду", 4),
    NFC_ALL("Все карты (PAN)", 5);

    private final String name;
    private final int key;

    ScanType(String name, int key) {
        this.name = name;
        this.key = key;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Linear search over values(); findByKey(3) returns MUID, while an unknown key such as 6
     * throws IllegalArgumentException.
     */
    public static ScanType findByKey(int key) {
        for (ScanType value : values()) {
            if (value.key == key) {
                return value;
            }
        }
        throw new IllegalArgumentException("ScanType not recognized by key {" + key + "}");
    }

    /**
     * Matching is exact and case-sensitive on the label; a null name matches nothing and therefore
     * throws.
     */
    public static ScanType findByName(String name) {
        for (ScanType value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        throw new IllegalArgumentException("ScanType not recognized by name {" + name + "}");
    }

}
