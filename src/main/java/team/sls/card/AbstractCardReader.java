package team.sls.card;

import static team.sls.util.Preconditions.require;

import java.io.IOException;
import java.io.UncheckedIOException;

import team.sls.util.Bytes;

/**
 * Считыватель карты: отправляет команды и хранит последний ответ. Подкласс реализует только
 * обмен байтами с картой ({@link #exchange(Bytes)}).
 */
public abstract class AbstractCardReader {

    /**
     * Слово состояния последнего ответа.
     */
    public static class Response {
        /**
         * SW1 SW2 как одно число, например 0x9000.
         */
        public final int sw;

        public Response(int sw) {
            this.sw = sw;
        }

        public boolean isSuccess() {
            return sw == 0x9000;
        }

        public int sw1() {
            return sw >>> 8;
        }
    }

    /**
     * Данные последнего ответа без слова состояния.
     */
    protected Bytes responseBytes = Bytes.empty();
    /**
     * Слово состояния последнего ответа.
     */
    protected Response response = new Response(0);

    /**
     * Передаёт команду карте.
     *
     * @param command байты команды
     * @return весь ответ карты, вместе с SW1 SW2
     * @throws IOException при ошибке связи с картой
     */
    protected abstract Bytes exchange(Bytes command) throws IOException;

    /**
     * Отправляет команду; слово состояния не проверяется, оно остаётся в {@link #response}.
     *
     * @param command  команда
     * @param attempts сколько раз пробовать при ошибке связи
     * @return данные ответа без слова состояния
     */
    public Bytes transceive(CommandApdu command, int attempts) {
        IOException failure = null;
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            Bytes answer;
            try {
                answer = exchange(command.encode());
            } catch (IOException e) {
                failure = e;
                continue;
            }
            int length = answer.length();
            require(length >= 2, command.description + ": no status word in card answer");
            response = new Response((answer.byteAt(length - 2) << 8) | answer.byteAt(length - 1));
            responseBytes = answer.slice(0, length - 2);
            return responseBytes;
        }
        throw new UncheckedIOException(command.description + ": card exchange failed", failure);
    }

    /**
     * Отправляет команду и требует статус 9000.
     *
     * @return данные ответа без слова состояния
     * @throws IllegalStateException при любом другом статусе
     */
    public Bytes send(CommandApdu command) {
        transceive(command, 1);
        require(response.isSuccess(),
                command.description + ": status " + Bytes.fromLong(response.sw, 2).toHex());
        return responseBytes;
    }
}
