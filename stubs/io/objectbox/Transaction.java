// Stand-in for ObjectBox (io.objectbox, objectbox-java): the in-memory store has no transactions;
// cursors are handed null. Own code, no native library.
package io.objectbox;

public class Transaction {
}
