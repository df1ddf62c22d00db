package com.dortenor.billiards.matches;

import com.dortenor.billiards.ServerTestCase;

/**
 * The base of the match tests (the view helpers are ServerTestCase's).
 */
abstract class MatchesTestCase extends ServerTestCase {
}
