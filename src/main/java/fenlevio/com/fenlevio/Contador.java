package fenlevio.com.fenlevio;

/**
 * Base step of the life-point count: one tenth of the amount's leading place, so 1500 counts in
 * steps of 100. Amounts of one or two digits count in steps of 1, so the step is never 0.
 */
public class Contador {
    public int cantidad(int num) {
        int paso = 1;
        // 1500 gives resto 15 then 1: two passes, step 100. Negative amounts also give 1.
        for (int resto = num / 100; resto > 0; resto = resto / 10) {
            paso = paso * 10;
        }
        return paso;
    }
}
