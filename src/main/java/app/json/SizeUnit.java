package app.json;

import kotlin.jvm.functions.Function1;

public enum SizeUnit
{
    DP("dp"), SP("sp"), PX("px");

    /**
     * Helper is stateless, so one shared instance serves all callers.
     */
    public static final Helper HELPER = new Helper();
    public final String value;

    SizeUnit(String value)
    {
        this.value = value;
    }

    public static final class Helper
    {
        /** String to SizeUnit by its value ("dp", "sp", "px"); null for any other. */
        public Function1<String, SizeUnit> parser()
        {
            return string -> {
                // Exact, case-sensitive match: "DP" gives null, and null input gives null too.
                for (SizeUnit unit : values())
                    if (unit.value.equals(string))
                        return unit;
                return null;
            };
        }
    }
}
