package com.seltera.sunmesing.beans;

/**
 * Invitation summary of the user: invited count and points.
 */
public class FriendsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All points values are ints. totalInvitedPoints is its own field and is not summed from the
     * other three here.
     */
    public static class DataBean {

        private int totalInvitedCount;
        private int totalInvitedPoints;
        private int invitedPoints;
        private int orderedPoints;
        private int registeredPoints;

        public int getTotalInvitedCount() {
            return totalInvitedCount;
        }

        public int getTotalInvitedPoints() {
            return totalInvitedPoints;
        }

        public int getInvitedPoints() {
            return invitedPoints;
        }

        public int getOrderedPoints() {
            return orderedPoints;
        }

        public int getRegisteredPoints() {
            return registeredPoints;
        }
    }
}
