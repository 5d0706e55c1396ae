/*
 * Records one change of a target: who made it, when, when it is erased, and the field changes. The
 * kind of the event travels as a string, which Type.fromString maps back to a constant.
 */
package jetbrains.jetpass.api.event;

import java.util.Calendar;

import jetbrains.jetpass.api.IdItem;

import org.jetbrains.annotations.NotNull;

/**
 * A change of one target. {@link #getType()} holds the name of a {@link Type}.
 */
public interface Event extends IdItem {
    String getTargetId();

    String getTargetType();

    String getTargetPresentation();

    Iterable<? extends Change> getChanges();

    String getType();

    Calendar getTimestamp();

    Calendar getEraseTimestamp();

    String getAuthor();

    String getAuthorPresentation();

    String getAuthorType();

    /**
     * Each constant's string is its name in lower case. Because the match ignores case,
     * fromString("UPDATE") and fromString("update") both return UPDATE.
     */
    enum Type {
        CREATE("create"),
        UPDATE("update"),
        REMOVE("remove");

        private final String myName;

        Type(String name) {
            myName = name;
        }

        public String getName() {
            return myName;
        }

        /**
         * Case-insensitive; an unknown or null name throws IllegalArgumentException.
         */
        @NotNull
        public static Type fromString(String name) {
            for (Type type : values()) {
                // equalsIgnoreCase is called on the constant's name, not on the argument. A null
                // argument therefore yields false on every pass and reaches the throw, instead of
                // raising NullPointerException here.
                if (type.myName.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown event type: " + name);
        }
    }
}
