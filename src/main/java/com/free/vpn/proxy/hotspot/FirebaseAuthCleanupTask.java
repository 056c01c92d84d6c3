/*
 * Runnable that checks collections held by a FirebaseAuth and returns normally only when every one
 * it checks is empty; mode 0, from the one-argument constructor, checks auth.d, and any other mode
 * checks auth.c and then auth.b.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;

public final class FirebaseAuthCleanupTask implements Runnable
{
    public final FirebaseAuth auth;
    public final int mode;

    public FirebaseAuthCleanupTask(final FirebaseAuth auth)
    {
        this.mode = 0;
        this.auth = auth;
    }

    public FirebaseAuthCleanupTask(final FirebaseAuth auth, final AuthStateInfo info)
    {
        this.mode = 1;
        this.auth = auth;
    }

    public final void run()
    {
        switch(this.mode)
        {
            case 0:
                Iterator iterator = auth.d.iterator();
                if(iterator.hasNext())
                {
                    // A non-empty collection ends run by throwing whatever
                    // GeneralUtils.throwClassCast returns for the iterator; no element is removed
                    // here.
                    throw GeneralUtils.throwClassCast(iterator);
                }
                break;
            default:
                Iterator tokenIter = auth.c.iterator();
                if(tokenIter.hasNext())
                {
                    throw GeneralUtils.throwClassCast(tokenIter);
                }
                // Reached only when auth.c is empty, since a non-empty auth.c has already thrown.
                Iterator authIter = auth.b.iterator();
                if(authIter.hasNext())
                {
                    throw GeneralUtils.throwClassCast(authIter);
                }

                break;
        }
    }
}
