// Stand-in for Siren (com.eggheadgames.siren, a customised build): the library is not served. It
// reads the version document, compares it with the installed version and tells the listener.
package com.eggheadgames.siren;

public enum SirenVersionCheckType {
    IMMEDIATELY, DAILY, WEEKLY
}
