/*
 * Declares an empty class with no fields or methods.
 */
package me.ag4.bank.manager;

public class ConfigManager {
}
