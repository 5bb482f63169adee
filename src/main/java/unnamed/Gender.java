/*
 * Three values: none, male or female.
 */
package unnamed;

public enum Gender {
   NONE,
   MALE,
   FEMALE
}
