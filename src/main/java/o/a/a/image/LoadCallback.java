/*
 * Implements LoadStateCallback without adding or overriding any member.
 */
package o.a.a.image;

import viewer.photo.loader.LoadStateCallback;

public class LoadCallback implements LoadStateCallback
{
}
