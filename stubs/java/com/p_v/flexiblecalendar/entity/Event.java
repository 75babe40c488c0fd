// Stand-in for FlexibleCalendar (not served by any registry): an event on a day, shown as a dot of its colour.
package com.p_v.flexiblecalendar.entity;

public interface Event {
    int getColor();
}
