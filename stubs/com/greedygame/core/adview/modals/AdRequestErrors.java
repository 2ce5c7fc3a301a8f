// Stand-in for the GreedyGame ad SDK, which no registry serves: why an ad failed to load.
package com.greedygame.core.adview.modals;

public class AdRequestErrors {
}
