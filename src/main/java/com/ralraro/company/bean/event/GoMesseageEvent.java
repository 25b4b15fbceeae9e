/*
 * Carries one boolean fixed at construction; with no setter, each change needs a new instance.
 */
package com.ralraro.company.bean.event;

public class GoMesseageEvent {
    private boolean goMesseage;

    public GoMesseageEvent(boolean goMesseage) {
        this.goMesseage = goMesseage;
    }

    public boolean getGoMesseage() {
        return goMesseage;
    }
}
