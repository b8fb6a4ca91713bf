/*
 * Holds one check result as an immutable value. Only the fatal and warning factories call the
 * private constructor, and each passes its own severity.
 */
package com.jalvelio.common.issue;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * What a check found: its severity, a message key and the arguments that fill the message.
 */
public class Issue {
   private final Severity severity;
   private final String key;
   private final ImmutableList<String> arguments;

   public enum Severity {
      Fatal,
      Warning
   }

   /**
    * A null key throws here. The varargs array is copied into an ImmutableList, so later writes to
    * the caller's array do not show. A null argument element makes copyOf throw.
    */
   private Issue(final Severity severity, final String key, final String... arguments) {
      Preconditions.checkNotNull(key, "key must have a value");

      this.severity = severity;
      this.key = key;
      this.arguments = ImmutableList.copyOf(arguments);
   }

   public static Issue fatal(final String key, final String... arguments) {
      return new Issue(Severity.Fatal, key, arguments);
   }

   public static Issue warning(final String key, final String... arguments) {
      return new Issue(Severity.Warning, key, arguments);
   }

   public Severity getSeverity() {
      return this.severity;
   }

   public String getKey() {
      return this.key;
   }

   /**
    * Returns the immutable list itself, so callers cannot add or remove arguments.
    */
   public List<String> getArguments() {
      return this.arguments;
   }

   @Override
   public String toString() {
      return "Issue{" +
            "severity=" + this.severity +
            ", key='" + this.key + '\'' +
            ", arguments=" + this.arguments +
            '}';
   }
}
