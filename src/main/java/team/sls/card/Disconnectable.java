package team.sls.card;

/**
 * Соединение с картой, которое можно разорвать. Тип поля сеанса; методов не объявляет.
 */
public interface Disconnectable {

}
