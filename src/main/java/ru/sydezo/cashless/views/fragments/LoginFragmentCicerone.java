/*
 * Empty class with no fields or methods.
 */
package ru.sydezo.cashless.views.fragments;

public class LoginFragmentCicerone {
}
