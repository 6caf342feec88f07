/*
 * Declares two check levels, ALL and LOGIN, with no behaviour attached.
 */
package top.torrovio.base.activity;

public enum BaseChecker$CheckStatus
{

    ALL, LOGIN
}
