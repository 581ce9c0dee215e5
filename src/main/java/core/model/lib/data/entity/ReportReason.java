/*
 * A fixed set of report reasons, each pairing the type sent to the server with its display name.
 */
package core.model.lib.data.entity;

import java.util.Arrays;
import java.util.List;

/**
 * A reason a user can be reported for; type is what the report sends.
 */
public class ReportReason {
    public final int type;
    public final String name;

    public ReportReason(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Builds a new fixed-size list on each call, with types 1 to 4 in that order.
     */
    public static List<ReportReason> all() {
        return Arrays.asList(new ReportReason(1, "色情低俗"), new ReportReason(2, "广告骚扰"),
                new ReportReason(3, "欺诈骗钱"), new ReportReason(4, "其他"));
    }

    @Override
    public String toString() {
        return name;
    }
}
