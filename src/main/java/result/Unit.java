/*
 * Two marker instances told apart by id: UNINITIALIZED marks a lazy value not yet computed, and
 * UNIT prints as kotlin.Unit.
 */
package result;

public final class Unit {
    public static final Unit UNINITIALIZED = new Unit(0);
    public static final Unit UNIT = new Unit(1);
    public final int id;

    public Unit(int i) {
        this.id = i;
    }

    @Override
    public String toString() {
        switch (this.id) {
            default:
                // Any id other than 1 falls back to Object's default text of class name and hash.
                return super.toString();
            case 1:
                return "kotlin.Unit";
        }
    }
}
