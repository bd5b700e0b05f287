/*
 * Holds a terminal's identity, user and device limits, type and status. The eight-argument
 * constructor delegates to the ten-argument one with maxUsers, maxDevices and enabled set to null,
 * then sets the activation code, which the ten-argument constructor always leaves null. create
 * builds a POS terminal with ENABLED status from only a name and a serial number.
 */
package app.organization;

import com.eldevex.phonecentral.domain.model.common.TerminalStatus;
import com.eldevex.phonecentral.domain.model.common.TerminalType;

import java.util.List;

public class Terminal {
    private String activationCode;
    private final List<Object> attributes;
    private final Boolean enabled;
    private final Integer maxDevices;
    private final Integer maxUsers;
    private final String model;
    private String name;
    private Integer priority;
    private final String serialNumber;
    private final TerminalStatus status;
    private final TerminalType type;

    public Terminal(String name, Integer priority, String serialNumber, String model, List<Object> attributes, Integer maxUsers, Integer maxDevices, Boolean enabled, TerminalType type, TerminalStatus status) {
        this.name = name;
        this.priority = priority;
        this.serialNumber = serialNumber;
        this.model = model;
        // The caller's list is stored by reference, so later changes to it show through this
        // terminal.
        this.attributes = attributes;
        this.maxUsers = maxUsers;
        this.maxDevices = maxDevices;
        this.enabled = enabled;
        this.status = status;
        this.activationCode = null;
        this.type = type;
    }

    public static Terminal create(String name, String serialNumber) {
        // A null name yields no terminal at all, while a null serial number is accepted.
        if (name == null) {
            return null;
        }
        // The eight arguments resolve to the activation-code constructor, so priority, model,
        // attributes and activation code are all null.
        return new Terminal(name, null, serialNumber, null, null, null, TerminalType.POS, TerminalStatus.ENABLED);
    }

    public Terminal(String name, Integer priority, String serialNumber, String model, List<Object> attributes, String activationCode, TerminalType type, TerminalStatus status) {
        this(name, priority, serialNumber, model, attributes, null, null, null, type, status);
        // Has to come after this(...), because the delegated constructor sets activationCode to
        // null.
        this.activationCode = activationCode;
    }

    public Integer getPriority() {
        return priority;
    }
}
