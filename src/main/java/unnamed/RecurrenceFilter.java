/*
 * Tests packed dates against a recurrence rule's BYYEARDAY list (constructor kind 1) or BYWEEKNO
 * list (other kinds). The constructor parses the chosen part into values once. accepts, with kind
 * 0 for weeks and any other kind for days, looks up the date's number both as counted from the
 * year's start and in negative form from its end. It returns true when neither form is listed, or
 * when the number exceeds the year's length.
 */
package unnamed;

public final class RecurrenceFilter implements DateFilter {
   public final CalendarMetrics calendar;
   public final int kind;

   public final int[] values;

   /**
    * Parsing happens once here, so accepts does no string work for each date.
    */
   public RecurrenceFilter(RecurrenceRule rule, CalendarMetrics calendar, int kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            this.calendar = calendar;
            String yearDays = rule.getPart(RecurrencePart.BYYEARDAY);
            this.values = RuleUtils.parseYearDays(yearDays);
            break;
         default:

            this.calendar = calendar;
            String weekNumbers = rule.getPart(RecurrencePart.BYWEEKNO);
            this.values = RuleUtils.parseWeekNumbers(weekNumbers);
            break;
      }
   }

   @Override
   public final boolean accepts(long l) {
      int kind = this.kind;

      boolean matched = false;
      Object value = this.calendar;
      int[] values = this.values;
      switch (kind) {
         case 0:
            int weekYear = PackedDate.year(l);
            int week = ((CalendarMetrics) value).weekOfYear(weekYear, PackedDate.month(l), PackedDate.dayOfMonth(l));
            int fixDay;

            // Weeks at the edges of a year may belong to the neighbouring year.
            if (week > 10 && PackedDate.month(l) == 1) {
               // fixDay is the week count of the year the week belongs to, e.g. a 1 January in
               // week 53 uses the previous year's count.
               fixDay = ((CalendarMetrics) value).weeksInYear(weekYear - 1);
            } else if (week == 1 && PackedDate.month(l) > 1) {
               fixDay = ((CalendarMetrics) value).weeksInYear(weekYear + 1);
            } else {
               fixDay = ((CalendarMetrics) value).weeksInYear(weekYear);
            }
            int t1 = RuleUtils.indexOf(week, values);
            // Negative form, e.g. week 52 of a 52-week year gives 52 - 1 - 52 = -1, matching a
            // rule value of -1.
            int t2 = RuleUtils.indexOf(week - 1 - fixDay, values);
            // True when neither form is listed, or when the week number exceeds the year's week
            // count.
            if (t1 < 0 && t2 < 0 || week > fixDay) {
               matched = true;
            }
            return matched;
         default:
            int dayYear = PackedDate.year(l);
            int daysInYear = ((CalendarMetrics) value).daysInYear(dayYear);
            int dayOfYear = ((CalendarMetrics) value).dayOfYear(dayYear, PackedDate.month(l), PackedDate.dayOfMonth(l));
            int i1 = RuleUtils.indexOf(dayOfYear, values);
            int v = dayOfYear - 1 - daysInYear;
            // Negative form of the day. Day 300 of a 365-day year gives -66.
            int i2 = RuleUtils.indexOf(v, values);

            // True when neither the day nor its negative form is listed; day numbers past the
            // year's length also give true.
            if (i1 < 0 && i2 < 0 || dayOfYear > daysInYear) {
               matched = true;
            }

            return matched;
      }
   }
}
