/*
 * Holds the PAN, expiry, holder name and PIN gathered during one card read, as strings.
 */
package ru.sydezo.cashless.card;

public class CardInfo {
    /**
     * Fields start null; only the setters turn null into "", so a getter returns null for a field
     * never set.
     */
    private String cardPan;
    private String cardDateExp;
    private String cardHolder;
    private String cardPin;

    public String getCardPan() {
        return cardPan;
    }

    public void setCardPan(String cardPan) {
        this.cardPan = cardPan == null ? "" : cardPan;
    }

    public String getCardDateExp() {
        return cardDateExp;
    }

    public void setCardDateExp(String cardDateExp) {
        this.cardDateExp = cardDateExp == null ? "" : cardDateExp;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder == null ? "" : cardHolder;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin == null ? "" : cardPin;
    }

    @Override
    public String toString() {
        // Lists all four fields with labels, one per line; unset fields print as "null".
        return "Pan Card: "+ cardPan +"\n"
                + "Expired date: "+ cardDateExp +"\n"
                + "Card Holder Name: " + cardHolder + "\n"
                + "Card PIN: " + cardPin + "\n";
    }

}
