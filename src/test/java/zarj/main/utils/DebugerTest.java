/*
 * Checks the console lines that each Debuger.messega form and Debuger.error print, by capturing
 * standard output.
 */
package zarj.main.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DebugerTest {

    /** What the console prints while the action runs. */
    static String console(Runnable action) {
        // Swaps a buffer in for System.out and puts the old stream back in finally, even if the
        // action throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    @Test
    void eachFormPrintsItsColourAndPrefix() {
        String printed = console(() -> {
            Debuger.messega("a");
            Debuger.messega("b", "e");
            Debuger.messega("c", 4);
            Debuger.error("d");
        });
        // Carriage returns are dropped so the check also holds where println ends lines with \r\n.
        assertEquals("§a[HEZAR]a\n§e[HEZAR]b\n§4[HEZAR]c\n§4[HEZAR]{ERROR}d\n", printed.replace("\r", ""));
    }
}
